/**
 * Holds the user-interface text for five languages as parallel string tables, one public static
 * final array per language. Each array has 51 entries, indexed 0 through 50, and a given index
 * stands for the same message in every table. Nothing here chooses a table or checks an index, so
 * a reader of these arrays gets an ArrayIndexOutOfBoundsException for anything outside 0 to 50.
 * The entries are grouped in this order: a notice with embedded line breaks, menu and toggle
 * labels, character names and biographies, dialog, camera and editing labels, and a redirect
 * notice split over several entries. Adding, removing or reordering an entry means making the same
 * change in all five tables; otherwise an index names different messages in different languages.
 */
public final class LocalizedStrings 
{
	/**
	 * The English table defines the index layout that the other four tables follow. Entries 2 to 7
	 * are ON/OFF pairs, with the even index holding ON and the next odd index holding OFF. Names
	 * sit at 11 to 15, and each name's biography is at the name's index plus 9: for example, the
	 * name at 13 pairs with the biography at 22, and the name at 15 pairs with 24. Entry 19 is a
	 * longer title for the name at 12. Entry 0 contains two "\n" breaks, so it forms three lines.
	 * The redirect sentence is complete across 34, 35 and 36 in this table.
	 */
	public static final String[] englishStrings = new String[] {
		// 0.
		"\u00A9 2008 Example Films Co. & TM.\n"
		+ "  Software \u00A9 2008 Acme Mobile Corp.\n"
		+ "  Developed in part by Robin Example and Casey Sample and Samplesoft.  Acme Mobile and its logos are trademarks and/or registered trademarks of Acme Mobile Corp.  All rights reserved.  All other trademarks, logos and copyrights are property of their respective owners.",
		// 1.
		"Choose Character",
		// 2.
		"Lightsaber: ON",
		// 3.
		"Lightsaber: OFF",
		// 4.
		"Shield: ON",
		// 5.
		"Shield: OFF",
		// 6.
		"Music: ON",
		// 7.
		"Music: OFF",
		// 8.
		"Info",
		// 9.
		"Get More Games",
		// 10.
		"Exit",
		// 11.
		"Darth Vader",
		// 12.
		"Rahm Kota",
		// 13.
		"Apprentice",
		// 14.
		"Maris Brood",
		// 15.
		"Shaak Ti",
		// 16.
		"Select",
		// 17.
		"Bio",

		// 18.
		"Modify",

		// 19.
		"General Rahm Kota",

		// 20.
		"The personification of evil and fear, Darth Vader is Emperor Palpatine\u2019s relentless enforcer. Born Anakin Skywalker, Vader was a spirited and talented child who exhibited strong force potential. His mentor, Obi-Wan Kenobi, trained Anakin in the use of the Force, but then-Chancellor Palpatine recognized Skywalker\u2019s potential and began secretly grooming him to become his own apprentice, dubbing him Darth Vader. Although seemingly loyal to Palpatine, Darth Vader harbors much anger towards his master and secretly plots to overthrow him. As part of his plan, Vader takes a young apprentice, corrupting the boy and training him in the ways of the dark side, with the promise that one day they will destroy the Emperor together.",

		// 21.
		"Master Rahm Kota is a tough, grizzled general and participant in many combat sorties during the Clone Wars. In fact, prior to joining the Jedi Order Kota spent much of his life in the trenches as a soldier fighting for freedom on his homeworld, where he was thrust into battle before his tenth year. When he was 18, Kota met and befriended Mace Windu, who was sent to Kota's planet to negotiate a peaceful resolution to a particularly brutal conflict. Upon completing the mission, Mace decided to bring Kota back to Coruscant with him to hone his powers and finish his training under the watchful eye of Jedi Master Yoda. Few in the Order bonded with the gruff Kota, but none doubted his courage: he often volunteered for the Order's most dangerous missions and never abandoned those in need. After narrowly escaping Order 66, Kota disappeared into the Outer Rim territories.",

		// 22.
		"Very little is known about Darth Vader's mysterious apprentice. Vader has spent years personally training the Apprentice in the ways of the Sith, but no other Imperials - including the Emperor himself - know of his existence. Under Vader's harsh tutelage, the Apprentice has all but perfected the fine art of lightsaber combat and has learned to wield many fearsome dark side powers. As he grew stronger in the ways of the Force, Vader began testing the Apprentice by sending him on secret missions to dispatch the Dark Lord's rivals and enemies. With these early trials complete, the Apprentice is now ready to embark on his most dangerous mission yet: the hunt for a rogue Jedi. It is Vader's hope that the Apprentice will one day fulfill a dark destiny, standing at Vader's side as they confront and destroy the Emperor together.",

		// 23.
		"Like many of her peers, Maris was discovered by the Jedi as an infant. However, rather than receiving formal training at the Jedi Temple on Coruscant, Maris was tutored by a Jedi warrior aboard a starship called the Gray Pilgrim. When Palpatine issued Order 66, Maris and her master were in the Outer Rim territories, and thus not immediately affected by the initial purge. But her master did feel the ripples in the Force caused by the sudden deaths of so many Jedi. After meeting only silence with every transmission sent to the Jedi Temple on Coruscant, Maris's master took his personal starfighter in search of answers. He never returned, but his last message revealed that the Jedi Order had been all but destroyed by a villain named Darth Vader. Seeking revenge, Maris set off in search of Vader. However, before she could ever confront the Dark Lord, Maris was discovered by Jedi Master Shaak Ti, who convinced the angry padawan to disappear into hiding on Felucia. Despite Shaak Ti's positive influence, Maris harbors a strong desire for revenge and is still intent on confronting Darth Vader.",

		// 24.
		"Jedi Master Shaak Ti is a revered and legendary member of the Jedi Council. The Togruta Jedi was involved in many epic conflicts during the Clone Wars, including planning and engaging in the opening salvo on Geonosis, where she traveled with 200 Jedi to rescue Obi-Wan Kenobi, Anakin Skywalker, and Padm\u00e9 Amidala from the clutches of the Separatists and Count Dooku. Shaak Ti was later able to escape Order 66, despite being in the Jedi Temple at the time of Darth Vader's attack. She fled Coruscant and traveled from world to world until finally landing on Felucia. Along the way, Shaak Ti found an orphaned Maris Brood and immediately sensed through the Force that Brood was a lost soul living on the edge of the dark side. Once on Felucia, Shaak Ti trained Maris Brood and the local Force-sensitive Felucians for an inevitable confrontation with the Dark Lord of the Sith.",

		// 25.
		"Back",
		// 26.
		"Picture",
		// 27.
		"Edit Bio/Name:",
		// 28.
		"Laser Color",
		// 29.
		"Choose Weapon",
		// 30.
		"Choose Color",
		// 31.
		"Do you want to exit?",
		// 32.
		"Yes",
		// 33.
		"No",
		// 34.
		"You are about to leave this",
		// 35.
		"application and be",
		// 36.
		"redirected to a web page.",
		// 37.
		"Ok",
		// 38.
		"Use Photo",
		// 39.
		"Retake",
		// 40.
		"Pause",
		// 41.
		"Press FIRE to Continue",
		// 42.
		"Edit Name/Bio",
		// 43.
		"Name:",
		// 44.
		"Bio:",
		// 45.
		"Save",
		// 46.
		"Cancel",
		// 47.
		"Snap Picture",
		// 48.
		"Lightsaber",
		// 49.
		"Custom",
		// 50.
		"",
	};

	public static final String[] frenchStrings = new String[] {
		// 0.
		"\u00A9 2008 Example Films Co. & TM.\n"
		+" Software \u00A9 2008 Acme Mobile Corp.\n"
		+"D\u00E9velopp\u00E9 en partie par Robin Example, Casey Sample et Samplesoft.  Acme Mobile et ses logos sont des marques commerciales et/ou des marques d\u00E9pos\u00E9es de Acme Mobile Corp. Tous droits r\u00E9serv\u00E9s. Toute autre marque commerciale, logo et copyrights appartiennent \u00E0 leurs propri\u00E9taires respectifs.",
		// 1.
		"S\u00E9lectionner personnage",
		// 2.
		"Sabre laser : ON",
		// 3.
		"Sabre laser : OFF",
		// 4.
		"Bouclier : ON",
		// 5.
		"Bouclier : OFF",
		// 6.
		"Musique : ON",
		// 7.
		"Musique : OFF",
		// 8.
		"Info",
		// 9.
		"Plus de jeux",
		// 10.
		"Quitter",
		// 11.
		"Dark Vador",
		// 12.
		"Rahm Kota",
		// 13.
		"L'apprenti",
		// 14.
		"Maris Brood",
		// 15.
		"Shaak Ti",
		// 16.
		"S\u00E9lectionner",
		// 17.
		"Biographie",

		// 18.
		"Modifier",

		// 19.
		"G\u00E9n\u00E9ral Rahm Kota",

		// 20.
		"Bras droit de l'Empereur Palpatine, Dark Vador est l'incarnation de la peur et du mal. Enfant, Vador porte le nom d'Anakin Skywalker. C'est un enfant tr\u00E8s dou\u00E9, fougueux et qui poss\u00E8de un lien puissant avec la Force. Obi-Wan Kenobi devient son mentor et l'entra\u00EEne \u00E0 utiliser la Force. Mais Palpatine, alors chancelier, reconna\u00EEt le potentiel de Skywalker et entreprend secr\u00E8tement d'en faire son apprenti. Il le baptise Dark Vador. Ce dernier semble loyal \u00E0 Palpatine, mais en r\u00E9alit\u00E9 il nourrit une haine pour son ma\u00EEtre, qu'il cherche \u00E0 renverser dans l'ombre. Son plan consiste \u00E0 prendre un jeune apprenti, \u00E0 l'attirer du c\u00F4t\u00E9 obscur et \u00E0 l'entra\u00EEner afin qu'ils puissent tous les deux, un jour, d\u00E9truire l'Empereur.",

		// 21.
		"Ma\u00EEtre Rahm Kota est un g\u00E9n\u00E9ral endurci qui a particip\u00E9 \u00E0 de nombreuses batailles pendant la Guerre des clones. Avant de rejoindre l'ordre Jedi, Kota il est d\u00E9j\u00E0 un soldat endurci : depuis l'\u00E2ge de 10 ans, il combat dans les tranch\u00E9es de sa plan\u00E8te d'origine. Huit ans plus tard, Kota fait la connaissance de Mace Windu, qui a \u00E9t\u00E9 envoy\u00E9 sur la plan\u00E8te de Kota pour mettre un terme pacifique \u00E0 un conflit particuli\u00E8rement long et brutal. Kota et lui se lient d'amiti\u00E9, et Mace d\u00E9cide d'emmener le jeune homme sur Coruscant pour lui apprendre \u00E0 ma\u00EEtriser ses pouvoirs et terminer sa formation sous l'\u0153il attentif de Ma\u00EEtre Yoda. Peu de membres de l'Ordre sont proches de Kota, \u00E0 cause de sa nature bourrue, mais personne n'a jamais remis en cause son courage. Il s'est souvent port\u00E9 volontaire pour mener les missions les plus dangereuses de l'Ordre, et n'a jamais laiss\u00E9 personne dans le besoin. Apr\u00E8s avoir r\u00E9ussi \u00E0 \u00E9chapper de peu \u00E0 l'Ordre 66, Kota a disparu dans les territoires de la Bordure ext\u00E9rieure.",

		// 22.
		"On sait peu de choses sur le myst\u00E9rieux apprenti de Dark Vador. Ce dernier a pass\u00E9 des ann\u00E9es \u00E0 entra\u00EEner personnellement cet apprenti dans la voie des Sith, mais aucun autre membre de l'Empire, pas m\u00EAme leur chef supr\u00EAme, ne connait son existence. Gr\u00E2ce \u00E0 la s\u00E9v\u00E9rit\u00E9 de l'entra\u00EEnement de Vador, l'apprenti a perfectionn\u00E9 l'art du combat au sabre laser et appris \u00E0 manier de terrifiants pouvoirs du c\u00F4t\u00E9 obscur. Au fur et \u00E0 mesure de l'am\u00E9lioration de sa ma\u00EEtrise de la Force, Vador envoie son apprenti dans des missions secr\u00E8tes \u00E0 la rencontre des ennemis et des rivaux du Seigneur Noir. Une fois ces \u00E9preuves accomplies, l'apprenti est pr\u00EAt \u00E0 se lancer dans sa mission la plus dangereuse jusque-l\u00E0 : la chasse aux Jedi fugitifs. Vador esp\u00E8re que l'apprenti pourra un jour accomplir sa sombre destin\u00E9e et l'aider \u00E0 affronter et \u00E0 d\u00E9truire l'Empereur.",

		// 23.
		"Maris est d\u00E9couverte par un Jedi alors qu'elle n'\u00E9tait qu'une enfant, comme c'est souvent le cas. Cependant, au lieu de recevoir un entra\u00EEnement formel au temple Jedi sur Coruscant, Maris est form\u00E9e par un combattant Jedi sur un vaisseau spatial appel\u00E9 le P\u00E8lerin Gris. Lorsque Palpatine lance l'Ordre 66, Maris et son ma\u00EEtre se trouvent dans la Bordure Ext\u00E9rieure et ne sont pas imm\u00E9diatement touch\u00E9s par ce g\u00E9nocide. Mais son ma\u00EEtre ressent les failles dans la Force caus\u00E9es par la mort soudaine de tant de Jedi et d\u00E9cide, apr\u00E8s avoir essay\u00E9 de contacter le temple Jedi sur Coruscant en vain, de chercher des r\u00E9ponses \u00E0 bord de son propre chasseur stellaire. Il disparait alors, mais pas avant d'avoir envoy\u00E9 un dernier message qui r\u00E9v\u00E8le que la destruction de l'Ordre Jedi a \u00E9t\u00E9 caus\u00E9e par un \u00EAtre mal\u00E9fique du nom de Dark Vador. Maris d\u00E9cide alors de se venger et de partir \u00E0 la recherche de Vador. Cependant, avant qu'elle puisse l'affronter, Maris est d\u00E9couverte par la ma\u00EEtre Jedi Shaak Ti qui r\u00E9ussit \u00E0 convaincre la padawan en col\u00E8re de se cacher sur Felucia. Malgr\u00E9 l'influence positive de Shaak Ti...",

		// 24.
		"Ma\u00EEtre Jedi Shaak Ti est un membre du conseil Jedi r\u00E9v\u00E9r\u00E9 et l\u00E9gendaire. Cette Jedi togruta a particip\u00E9 \u00E0 de nombreuses batailles \u00E9piques pendant la Guerre des clones. Elle a par exemple organis\u00E9 et men\u00E9 la premi\u00E8re vague d'attaque sur Geonosis, o\u00F9 elle s'est rendue avec 200 Jedi pour sauver Obi-Wan Kenobi, Anakin Skywalker et Padm\u00E9 Amidala des griffes des s\u00E9paratistes et du Comte Dooku. Shaak Ti a ensuite \u00E9t\u00E9 en mesure d'\u00E9chapper \u00E0 l'Ordre 66, malgr\u00E9 sa pr\u00E9sence dans le temple Jedi au moment de l'attaque de Dark Vador. Elle s'est enfuie de Coruscant et a voyag\u00E9 de galaxie en galaxie pour finalement atterrir sur Felucia. Au cours de ses voyages, elle rencontre Maris Brood et sent imm\u00E9diatement que cette derni\u00E8re est sur le point de passer du c\u00F4t\u00E9 obscur de la Force. Une fois sur Felucia, Shaak Ti entra\u00EEne Maris et les habitants de cette plan\u00E8te sensibles \u00E0 la Force afin de les pr\u00E9parer \u00E0 l'in\u00E9vitable confrontation avec le Seigneur Noir des Sith.",

		// 25.
		"Retour",
		// 26.
		"Image",
		// 27.
		"Editer Bio/Nom",
		// 28.
		"Couleur laser",
		// 29.
		"S\u00E9lectionner l'arme",
		// 30.
		"S\u00E9lectionner la couleur",
		// 31.
		"Veux-tu quitter ?",
		// 32.
		"Oui",
		// 33.
		"Non",
		// 34.
		"Tu es sur le point de ",
		// 35.
		"quitter cette application",
		// 36.
		"et d'\u00EAtre redirig\u00E9(e) vers",
		// 37.
		"Ok",
		// 38.
		"Utiliser photo",
		// 39.
		"Reprendre",
		// 40.
		"Pause",
		// 41.
		"Appuie sur TIRER pour continuer",
		// 42.
		"Editer Bio/Nom",
		// 43.
		"Nom :",
		// 44.
		"Bio :",
		// 45.
		"Sauvegarder",
		// 46.
		"Annuler",
		// 47.
		"Prendre une photo",
		// 48.
		"Sabre laser",
		// 49.
		"Perso.",
		// 50.
		"une page Internet",
	};

	public static final String[] italianStrings = new String[] {
		// 0.
		"\u00A9 2008 Example Films Co. & TM.\n"
		+" Software \u00A9 2008 Acme Mobile Corp.\n"
		+" Sviluppato in parte da Robin Example, Casey Sample e Samplesoft. Acme Mobile e i suoi logo sono marchi e/o marchi registrati di Acme Mobile Corp. Tutti i diritti sono riservati. Tutti gli altri marchi, logo e diritti d\u2019autore sono di propriet\u00e0 dei rispettivi detentori.",
		// 1.
		"Scegli personaggio",
		// 2.
		"Spada laser: S\u00CC",
		// 3.
		"Spada laser: NO",
		// 4.
		"Scudo: S\u00CC",
		// 5.
		"Scudo: NO",
		// 6.
		"Musica: S\u00CC",
		// 7.
		"Musica: NO",
		// 8.
		"Info",
		// 9.
		"Altri giochi",
		// 10.
		"Esci",
		// 11.
		"Dart Fener",
		// 12.
		"Rahm Kota",
		// 13.
		"L'Apprendista",
		// 14.
		"Maris Brood",
		// 15.
		"Shaak Ti",
		// 16.
		"Seleziona",
		// 17.
		"Bio",

		// 18.
		"Modifica",

		// 19.
		"Gen. Rahm Kota",

		// 20.
		"Il male e la paura in persona: Dart Fener è lo spietato generale dell'Imperatore Palpatine. Nato Anakin Skywalker, Fener era un ragazzo vivace e dotato con un enorme potenziale di Forza. Obi-Wan Kenobi, suo mentore, lo addestrò all'uso della Forza, ma poi il Cancelliere Palpatine, riconoscendo il suo potenziale, iniziò in segreto a istruirlo come proprio apprendista, chiamandolo Dart Fener. Seppur in apparenza fedele a Palpatine, Dart Fener nutre molto rancore verso il suo maestro e complotta per spodestarlo. Per questo, Fener prende un giovane apprendista e lo corrompe portandolo verso il lato oscuro, con la promessa che un giorno distruggeranno l'Imperatore insieme.",

		// 21.
		"Il maestro Rahm Kota è un inflessibile generale, reduce di tante battaglie durante la Guerra dei Cloni. Prima di unirsi all'ordine Jedi, Kota ha passato la sua vita da soldato in trincea per la libertà della sua patria, dove fu spinto alla battaglia prima di aver compiuto dieci anni. A 18 anni, Kota strinse amicizia con Mace Windu, mandato sul suo pianeta per negoziare una soluzione di pace per un conflitto molto cruento. Completata la missione, Mace portò Kota con sé a Coruscant per affinare i suoi poteri e completare il suo addestramento sotto l'occhio attento del Maestro Jedi Yoda. Pochi nell'Ordine legavano con Kota, ma nessuno dubitava del suo coraggio: si offriva volontario per le missioni più ardue e non abbandonava mai chi aveva bisogno di lui. Scampato per poco all'Ordine 66, Kota scomparve nei territori dell'Orlo esterno.",

		// 22.
		"Si sa molto poco del misterioso apprendista di Dart Fener. Fener ha impiegato molti anni ad addestrare personalmente l'Apprendista Sith, ma nessuno degli Imperiali (incluso l'Imperatore) sa della sua esistenza. Sotto la severa guida di Fener, l'Apprendista ha perfezionato l'arte del combattimento con la spada laser e imparato a controllare i poteri del lato oscuro. Diventato più forte nell'uso della Forza, Fener decide di metterlo alla prova mandandolo in missione segreta a eliminare i nemici del Signore Oscuro. Completate queste prove, l'Apprendista è pronto ad imbarcarsi nella missione più difficile: la caccia a uno Jedi. Fener spera che l'Apprendista completi il suo destino oscuro, stando al suo fianco per affrontare e distruggere insieme l'Imperatore.",

		// 23.
		"Come molti suoi pari, Maris fu scoperta dai Jedi quando era una bambina. Ma invece di ricevere l'addestramento al Tempio Jedi di Coruscant, Maris fu educata da un guerriero Jedi a bordo di un'astronave chiamata Gray Pilgrim. Quando Palpatine diede l'Ordine 66, Maris e il suo maestro erano nei territori dell'Orlo esterno e non furono colpiti dallo sterminio iniziale. Il suo maestro avvertì attraverso la Forza la morte improvvisa di così tanti Jedi. Dopo aver ricevuto solo silenzio dopo ogni comunicazione inviata al Tempio di Coruscant, il maestro di Maris prese il suo starfighter in cerca di risposte. Non tornò più, ma il suo ultimo messaggio rivelò che l'Ordine Jedi era stato distrutto da un uomo malvagio chiamato Dart Fener. Per vendicarsi, Maris si mise in cerca di Fener. Tuttavia, prima di trovare il Signore Oscuro, Maris fu scoperta dalla Maestra Jedi Shaak Ti, che convinse l'arrabbiata padawan a nascondersi a Felucia. Ma nonostante l'influenza di Shaak Ti...",

		// 24.
		"La Maestra Jedi Shaak Ti è un leggendario membro del Consiglio dei Jedi. La Jedi Togruta ha preso parte a molti conflitti durante la Guerra dei Cloni, incluse la progettazione e la partecipazione alla battaglia di Geonosis, per la quale viaggiò con 200 Jedi per salvare Obi-Wan Kenobi, Anakin Skywalker e Padme Amidala dai Separatisti e dal Conte Dooku. Shaak Ti sfuggì poi all'Ordine 66, nonostante si trovasse al Tempio Jedi al momento dell'attacco di Dart Fener. Fuggì da Coruscant e viaggiò di mondo in mondo fino ad arrivare a Felucia. Nel suo viaggio, Shaak Ti incontrò l'orfana Maris Brood e sentì subito tramite la Forza che Brood era un'anima persa che si muoveva ai confini del lato oscuro. Su Felucia, Shaak Ti addestrò Maris Brood e i Feluciani in grado di sentire la Forza per l'inevitabile scontro con l'Oscuro Signore dei Sith.",

		// 25.
		"Indietro",
		// 26.
		"Immagine",
		// 27.
		"Modifica Bio/Nome:",
		// 28.
		"Colore laser",
		// 29.
		"Scegli arma",
		// 30.
		"Scegli colore",
		// 31.
		"Vuoi uscire?",
		// 32.
		"Sì",
		// 33.
		"No",
		// 34.
		"Stai per abbandonare",
		// 35.
		"questa applicazione e",
		// 36.
		"per essere indirizzato",
		// 37.
		"Ok",
		// 38.
		"Usa fotografia",
		// 39.
		"Scatta di nuovo",
		// 40.
		"Pausa",
		// 41.
		"Premi SPARA per continuare",
		// 42.
		"Modifica Nome/Bio",
		// 43.
		"Nome:",
		// 44.
		"Bio:",
		// 45.
		"Salva",
		// 46.
		"Annulla",
		// 47.
		"Scatta fotografia",
		// 48.
		"Spada laser",
		// 49.
		"Person",
		// 50.
		"a una pagina web."
	}; 

	public static final String[] germanStrings = new String[] 
    {
		// 0.
		"\u00A9 2008 Example Films Co. & TM.\n" 
		+ " Software \u00A9 2008 Acme Mobile Corp.\n" 
		+ " Teilweise entwickelt von Robin Example und Casey Sample und Samplesoft. Acme Mobile und dessen Logos sind Warenzeichen und/oder registrierte Warenzeichen von Acme Mobile Corp. Alle Rechte vorbehalten. Alle anderen Warenzeichen, Logos und Copyrights sind Eigentum der jeweiligen Besitzer.",
		// 1.
		"Charakter w\u00E4hlen", 
		// 2.
		"Lichtschwert: AN",
		// 3.
		"Lichtschwert: AUS", 
		// 4.
		"Schild: AN", 
		// 5.
		"Schild: AUS",
		// 6.
		"Musik: AN", 
		// 7.
		"Musik: AUS", 
		// 8.
		"Info", 
		// 9.
		"Noch mehr Spiele", 
		// 10.
		"Beenden", 
		// 11. 
		"Darth Vader",
		// 12. 
		"Rahm Kota", 
		// 13. 
		"Der Sch\u00FCler", 
		// 14. 
		"Maris Brood", 
		// 15. 
		"Shaak Ti", 
		// 16.
		"W\u00E4hlen", 
		// 17.
		"Bio.",
		
		// 18.
		"\u00C4ndern",
		
		// 19.
		"General Rahm Kota",
		
		// 20.
		"Die Personifizierung des B\u00F6sen und der Furcht - Darth Vader ist Imperator Palpatines gnadenloser Vollstrecker. Als Anakin Skywalker geboren, war Vader ein gesegnetes und begnadetes Kind mit starkem Potenzial der Macht. Sein Mentor, Obi-Wan Kenobi, lehrte Anakin, die Macht anzuwenden. Doch dann erkannte Kanzler Palpatine Skywalkers Potenzial, begann, ihn heimlich darauf vorzubereiten, sein Sch\u00FCler zu werden und nannte ihn Darth Vader. Obwohl er Palpatine treu ergeben zu sein scheint, hegt Darth Vader viel Zorn gegen seinen Meister und plant im Geheimen dessen Sturz. Als Teil seines Plans nimmt sich Vader einen jungen Sch\u00FCler, korrumpiert den Jungen und lehrt ihn die dunkle Seite der Macht \u2013 mit dem Versprechen, dass sie eines Tages den Imperator gemeinsam vernichten werden.",
		// 21.
		"Meister Rahm Kota ist ein harter, altgedienter General und hat an vielen Kampfeins\u00E4tzen w\u00E4hrend der Klonkriege teilgenommen. Bevor er in den Jedi-Orden aufgenommen wurde, verbrachte er einen Gro\u00DFteil seines Lebens in den Sch\u00FCtzengr\u00E4ben und k\u00E4mpfte f\u00FCr die Befreiung seines Heimatplaneten \u2013 er war damals noch nicht einmal zehn Jahre alt. Mit 18 freundete er sich mit Mace Windu an, der auf Kotas Planet weilte, um eine friedliche L\u00F6sung eines besonders brutalen Konflikts auszuhandeln. Nach Ende der Mission beschloss Mace, Kota nach Coruscant mitzunehmen, um dessen Kr\u00E4fte zu verfeinern und sein Training unter den aufmerksamen Augen von Jedi-Meister Yoda abzuschlie\u00DFen. Wenige im Orden hatten eine enge Beziehung zum b\u00E4rbei\u00DFigen Kota, aber niemand zweifelte an seinem Mut \u2013 oft meldete er sich freiwillig zu den gef\u00E4hrlichsten Missionen des Ordens und lie\u00DF niemals jene im Stich, die in Not waren. Nachdem er der Order 66 nur knapp entkommen konnte, verschwand Kota in den \u00E4u\u00DFeren Randterritorien.",
		// 22.
		"\u00DCber Darth Vaders geheimen Sch\u00FCler ist nur wenig bekannt. Vader verbrachte Jahre damit, den Sch\u00FCler in den Wegen der Sith zu unterrichten, aber kein anderer im Imperium wusste von seiner Existenz \u2013 auch nicht der Imperator. Unter Vaders harter Hand perfektionierte der Sch\u00FCler die feine Kampfkunst mit dem Lichtschwert und erlernte zahlreiche Furcht erregende Kr\u00E4fte der dunklen Seite. Als die Macht st\u00E4rker wurde in ihm, begann Vader den Sch\u00FCler zu testen, indem er ihn auf geheime Missionen zur Beseitigung von Rivalen und Feinden des dunklen Lords schickte. Der Sch\u00FCler meisterte alle Auftr\u00E4ge und ist nun bereit, seinen bisher gef\u00E4hrlichsten Auftrag auszuf\u00FChren: Die Jagd nach einem einzelnen Jedi. Es ist Vaders Hoffnung, dass der Sch\u00FCler eines Tages seine dunkle Bestimmung erf\u00FCllen und gemeinsam mit Vader den Imperator vernichten wird.",
		// 23.
		"Wie viele ihresgleichen wurde Maris als Kind von den Jedi entdeckt. Anstelle des \u00FCblichen Trainings im Jedi-Tempel auf Coruscant wurde Maris von einem Jedi-Krieger an Bord des Raumschiffs Gray Pilgrim ausgebildet. Als Palpatine die Order 66 ausgab, hielten sich Maris und ihr Meister in den \u00E4u\u00DFeren Randterritorien auf und wurden somit nicht von den ersten S\u00E4uberungsaktionen betroffen. Doch ihr Meister sp\u00FCrte die Ersch\u00FCtterung der Macht, die durch den pl\u00F6tzlichen Tod so vieler Jedi ausgel\u00F6st wurde. Nachdem seine Funkspr\u00FCche an den Jedi-Tempel von Coruscant unbeantwortet blieben, nahm sich Maris' Meister seinen Raumj\u00E4ger und machte sich auf die Suche nach Antworten. Er kehrte niemals zur\u00FCck, aber seine letzte Botschaft besagte, dass der Jedi-Orden von einem Schurken namens Darth Vader komplett vernichtet worden sei. Maris machte sich auf die Suche nach Vader, um Rache zu \u00FCben. Bevor sie ihn aber stellen konnte, wurde sie von Jedi-Meisterin Shaak Ti entdeckt, die die zornige Padawan \u00FCberzeugen konnte, auf Felucia unterzutauchen. Trotz Shaak Tis positivem Einfluss ...",
		// 24.
		"Jedi-Meisterin Shaak Ti ist ein verehrtes und legend\u00E4res Mitglied des Jedi-Rats. Die Togruta war an vielen epischen Konflikten w\u00E4hrend der Klonkriege beteiligt, inklusive der Planung und Ausf\u00FChrung der Aktion auf Geonosis, bei der sie gemeinsam mit 200 Jedi Obi-Wan Kenobi, Anakin Skywalker und Padme Amidala aus den Klauen der Separatisten und Count Dookus rettete. Sp\u00E4ter konnte Shaak Ti der Order 66 entkommen, obwohl sie sich w\u00E4hrend Darth Vaders Angriff im Jedi-Tempel aufhielt. Sie floh von Coruscant, reiste von Welt zu Welt und landete schlie\u00DFlich auf Felucia. Auf ihrem Weg fand Shaak Ti die Waise Maris Brood und sp\u00FCrte sofort, dass Brood eine verlorene Seele war, die auf dem Grat zur dunklen Seite wandelte. Auf Felucia trainierte Shaak Ti Maris Brood und die f\u00FCr die Macht empf\u00E4nglichen Felucianer, um sie auf die unausweichliche Konfrontation mit dem dunklen Lord der Sith vorzubereiten.",
				
		// 25.
		"Zur\u00FCck",
		// 26.
		"Bild",
		// 27.
		"Bio/Name editieren:",
		// 28.
		"Laserfarbe", 
		// 29.
		"Waffe w\u00E4hlen",
		// 30.
		"Farbe w\u00E4hlen",
		// 31.
		"Wirklich beenden?", 
		// 32. 
		"Ja",
		// 33. 
		"Nein", 
		// 34. 
		"Die Anwendung wird",
		// 35. 
		" beendet und du wirst",
		// 36. 
		" zu einer Webseite", 
		// 37. 
		"OK",
		// 38. 
		"Foto benutzen", 
		// 39. 
		"Neu machen",
		// 40. 
		"Pause",
		// 41. 
		"Weiter mit FEUER",
		// 42. 
		"Name/Bio editieren",
		// 43. 
		"Name:",
		// 44. 
		"Bio:",
		// 45. 
		"Speichern",
		// 46. 
		"Abbruch",
		// 47.
		"Foto schie\u00DFen",
		// 48.
		"Lichtschwert", 
		// 49.
		"Indiv.", 
		// 50.
		" umgeleitet."
	}; 
  
	public static final String[] spanishStrings = new String[] {
		// 0.
		"\u00A9 2008 Example Films Co. y TM.\n"
		+ " Software \u00A9 2008 Acme Mobile Corp.\n"
		+ " Desarrollado en parte por Robin Example y Casey Sample y Samplesoft. Acme Mobile y sus logotipos son marcas registradas de Acme Mobile Corp. Todos los derechos reservados. Todos los dem\u00E1s logotipos y marcas registradas son propiedad de sus respectivos due\u00F1os.",
		// 1.
		"Elegir personaje",
		// 2.
		"Sable l\u00E1ser: S\u00CD",
		// 3.
		"Sable l\u00E1ser: NO",
		// 4.
		"Escudo: S\u00CD",
		// 5.
		"Escudo: NO",
		// 6.
		"M\u00FAsica: S\u00CD",
		// 7.
		"M\u00FAsica: NO",
		// 8.
		"Info",
		// 9.
		"Consigue m\u00E1s juegos",
		// 10.
		"Salir",
		// 11.
		"Darth Vader",
		// 12.
		"Rahm Kota",
		// 13.
		"El aprendiz",
		// 14.
		"Maris Brood",
		// 15.
		"Shaak Ti",
		// 16.
		"Seleccionar",
		// 17.
		"Biograf\u00EDa",

		// 18.
		"Modificar",

		// 19.
		"General Rahm Kota",

		// 20.
		"Personificaci\u00F3n del mal y el miedo, Darth Vader es el secuaz implacable del Emperador Palpatine. Nacido Anakin Skywalker, Vader era un ni\u00F1o lleno de vida y talento que mostraba un gran potencial con la Fuerza. Su mentor, Obi-Wan Kenobi, adiestr\u00F3 a Anakin en el uso de la Fuerza, pero el entonces canciller Palpatine reconoci\u00F3 el potencial de Skywalker y empez\u00F3 a prepararlo en secreto para ser su propio aprendiz, d\u00E1ndole el nombre de Darth Vader. Aunque parece leal a Palpatine, Darth Vader alberga mucha ira contra su maestro y, en su fuero interno, planea derrocarlo. Como parte de su plan, Vader toma a un joven aprendiz, corrompi\u00E9ndolo y adiestr\u00E1ndolo en los caminos del lado oscuro, con la promesa de que alg\u00FAn d\u00EDa destruir\u00E1n juntos al Emperador.",
		// 21.
		"El Maestro Rahm Kota es un general duro y entrecano que particip\u00F3 en muchas misiones de combate durante las Guerras Clon. De hecho, antes de unirse a la Orden Jedi, Kota pas\u00F3 gran parte de su vida en las trincheras como soldado, luchando por la libertad en su planeta, donde se vio envuelto en combates antes de cumplir los diez a\u00F1os. A los 18 a\u00F1os, Kota conoci\u00F3 a su amigo Mace Windu, que fue enviado al planeta de Kota para negociar una resoluci\u00F3n pac\u00EDfica de un conflicto especialmente brutal. Tras completar su misi\u00F3n, Mace decidi\u00F3 llevarse a Kota a Coruscant para perfeccionar sus poderes y terminar su adiestramiento bajo la atenta supervisi\u00F3n del Maestro Jedi Yoda. Pocos en la Orden se hicieron amigos del brusco Kota, pero ninguna dudaba de su coraje; a menudo se ofrec\u00EDa voluntario para las misiones m\u00E1s peligrosas de la Orden y nunca abandonaba a los necesitados. Tras escapar milagrosamente a la Orden 66, Kota desapareci\u00F3 en los territorios del Borde Exterior.",
		// 22.
		"Se sabe muy poco sobre el misterioso aprendiz de Darth Vader. Vader pasa a\u00F1os adiestrando personalmente al aprendiz en los caminos de los Sith, pero ning\u00FAn otro imperial, incluido el propio Emperador, sabe de su existencia. Bajo el pu\u00F1o de hierro de Vader, el aprendiz llega a dominar casi a la perfecci\u00F3n el arte del combate con sable l\u00E1ser y aprende a utilizar muchos y terribles poderes del lado oscuro. Seg\u00FAn aumentaba su fuerza en los caminos de la Fuerza, Vader empez\u00F3 a poner a prueba al aprendiz envi\u00E1ndolo a misiones secretas para eliminar a los rivales y enemigos del Se\u00F1or Oscuro. Tras completar estas primeras pruebas, el aprendiz est\u00E1 listo para embarcarse en su misi\u00F3n m\u00E1s peligrosa hasta la fecha: la caza de un Jedi. Vader tiene la esperanza de que, alg\u00FAn d\u00EDa, el aprendiz cumpla un oscuro destino junto a Vader enfrent\u00E1ndose y destruyendo juntos al Emperador.",
		// 23.
		"Como muchos de sus semejantes, Maris fue descubierta por los Jedi de ni\u00F1a. No obstante, en vez de recibir un adiestramiento formal en el Templo Jedi de Coruscant, Maris tuvo como tutor a un guerrero Jedi a bordo de una nave estelar llamada el Peregrino Gris. Cuando Palpatine emiti\u00F3 la Orden 66, Maris y su maestro estaban en los territorios del Borde Exterior y, por tanto, no se vieron afectados de inmediato por la purga inicial. Sin embargo, su maestro sinti\u00F3 las perturbaciones en la Fuerza causadas por la muerte repentina de tantos Jedi. Tras recibir un silencio sepulcral como respuesta a las transmisiones enviadas al Templo Jedi de Coruscant, el maestro de Maris tom\u00F3 los mandos de su nave personal en busca de una explicaci\u00F3n. Nunca regres\u00F3, pero su \u00FAltimo mensaje desvelaba que la Orden Jedi hab\u00EDa sido pr\u00E1cticamente erradicada por un villano llamado Darth Vader. Buscando venganza, Maris se embarc\u00F3 a la b\u00FAsqueda de Vader. No obstante, antes de poder enfrentarse al Se\u00F1or Oscuro, Maris fue descubierta por la Maestra Jedi Shaak Ti, que convenci\u00F3 a la furiosa padawan para que se ocultara en Felucia. Pero, a pesar de la influencia positiva de Shaak Ti...",
		// 24.
		"La Maestra Jedi Shaak Ti es un miembro respetado y legendario del Consejo Jedi. La Jedi togruta se vio involucrada en muchos conflictos \u00E9picos durante las Guerras Clon, incluyendo la planificaci\u00F3n y ejecuci\u00F3n de la salva inicial en Geonosis, donde se dirigi\u00F3 con 200 Jedi para rescatar a Obi-Wan Kenobi, Anakin Skywalker y Padme Amidala de las garras de los Separatistas y el Conde Dooku. Shaak Ti logr\u00F3 despu\u00E9s escapar a la Orden 66, a pesar de estar en el Templo Jedi en el momento del ataque de Darth Vader. Huy\u00F3 de Coruscant y viaj\u00F3 de planeta en planeta hasta llegar finalmente a Felucia. Por el camino, Shaak Ti encontr\u00F3 a la hu\u00E9rfana Maris Brood y sinti\u00F3 de inmediato a trav\u00E9s de la Fuerza que Brood era un alma perdida que viv\u00EDa al borde del lado oscuro. Ya en Felucia, Shaak Ti adiestr\u00F3 a Maris Brood y a los felucianos sensibles a la Fuerza para la inevitable confrontaci\u00F3n con el Se\u00F1or Oscuro de los Sith.",


		// 25.
		"Atr\u00E1s",
		// 26.
		"Imagen",
		// 27.
		"Editar biograf\u00EDa/nombre:",
		// 28.
		"Color del l\u00E1ser",
		// 29.
		"Elegir arma",
		// 30.
		"Elegir color",
		// 31.
		"\u00BFQuieres salir?",
		// 32.
		"S\u00ED",
		// 33.
		"No",
		// 34.
		"Est\u00E1s a punto de salir",
		// 35.
		"de esta aplicaci\u00F3n y",
		// 36.
		"ser reconducido ",
		// 37.
		"Aceptar",
		// 38.
		"Usar foto",
		// 39.
		"Repetir",
		// 40.
		"Pausa",
		// 41.
		"Pulsa DISPARO para continuar",
		// 42.
		"Editar nombre/biograf\u00EDa",
		// 43.
		"Nombre:",
		// 44.
		"Biograf\u00EDa:",
		// 45.
		"Guardar",
		// 46.
		"Cancelar",
		// 47.
		"Hacer foto",
		// 48.
		"Sable l\u00E1ser",
		// 49.
		"Pers.",
		// 50.
		"a una web."
	};
}
